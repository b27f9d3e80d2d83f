/*
 * Loads a font from the assets and writes it, by reflection, into the Typeface static field whose
 * name is passed in.
 */
package fenrotor.tv;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Puts a font from the assets in one of Typeface's static default fields (DEFAULT, MONOSPACE,
 * SANS_SERIF), so every view that uses that default shows it.
 */
public final class FontsOverride {

	public static void setDefaultFont(Context context,
			String staticTypefaceFieldName, String fontAssetName) {
		// Created before the try, so a font that cannot be loaded is not caught here.
		final Typeface regular = Typeface.createFromAsset(context.getAssets(),
				fontAssetName);
		try {
			final Field staticField = Typeface.class
					.getDeclaredField(staticTypefaceFieldName);
			staticField.setAccessible(true);
			// The target is null because the field is static.
			staticField.set(null, regular);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

}

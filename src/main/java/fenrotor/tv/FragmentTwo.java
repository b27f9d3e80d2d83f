package fenrotor.tv;

/**
 * Shows the drawer row handed in, as FragmentOne does.
 */
public class FragmentTwo extends FragmentOne {
}

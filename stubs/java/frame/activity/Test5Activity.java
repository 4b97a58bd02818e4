package frame.activity;

/** Stand-in for the app runtime: page activity 5 of 16. */
public class Test5Activity extends frame.DoBaseActivity {
}

package frame.activity;

/** Stand-in for the app runtime: page activity 13 of 16. */
public class Test13Activity extends frame.DoBaseActivity {
}

package frame.activity;

/** Stand-in for the app runtime: page activity 7 of 16. */
public class Test7Activity extends frame.DoBaseActivity {
}

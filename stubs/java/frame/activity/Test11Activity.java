package frame.activity;

/** Stand-in for the app runtime: page activity 11 of 16. */
public class Test11Activity extends frame.DoBaseActivity {
}

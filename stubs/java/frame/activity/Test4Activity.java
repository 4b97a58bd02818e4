package frame.activity;

/** Stand-in for the app runtime: page activity 4 of 16. */
public class Test4Activity extends frame.DoBaseActivity {
}

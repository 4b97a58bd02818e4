package frame.activity;

/** Stand-in for the app runtime: page activity 2 of 16. */
public class Test2Activity extends frame.DoBaseActivity {
}

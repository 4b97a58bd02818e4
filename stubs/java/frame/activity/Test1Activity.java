package frame.activity;

/** Stand-in for the app runtime: page activity 1 of 16. */
public class Test1Activity extends frame.DoBaseActivity {
}

package frame.activity;

/** Stand-in for the app runtime: page activity 6 of 16. */
public class Test6Activity extends frame.DoBaseActivity {
}

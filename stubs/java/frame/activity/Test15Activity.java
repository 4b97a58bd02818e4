package frame.activity;

/** Stand-in for the app runtime: page activity 15 of 16. */
public class Test15Activity extends frame.DoBaseActivity {
}

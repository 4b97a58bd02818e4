package frame.activity;

/** Stand-in for the app runtime: page activity 14 of 16. */
public class Test14Activity extends frame.DoBaseActivity {
}

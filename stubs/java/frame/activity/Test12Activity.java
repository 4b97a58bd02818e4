package frame.activity;

/** Stand-in for the app runtime: page activity 12 of 16. */
public class Test12Activity extends frame.DoBaseActivity {
}

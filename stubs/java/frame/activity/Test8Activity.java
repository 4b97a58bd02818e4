package frame.activity;

/** Stand-in for the app runtime: page activity 8 of 16. */
public class Test8Activity extends frame.DoBaseActivity {
}

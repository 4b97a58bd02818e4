package frame.activity;

/** Stand-in for the app runtime: page activity 9 of 16. */
public class Test9Activity extends frame.DoBaseActivity {
}

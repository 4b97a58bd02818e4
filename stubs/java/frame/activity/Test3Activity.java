package frame.activity;

/** Stand-in for the app runtime: page activity 3 of 16. */
public class Test3Activity extends frame.DoBaseActivity {
}

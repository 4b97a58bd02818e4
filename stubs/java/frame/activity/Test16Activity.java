package frame.activity;

/** Stand-in for the app runtime: page activity 16 of 16. */
public class Test16Activity extends frame.DoBaseActivity {
}

package frame.activity;

/** Stand-in for the app runtime: page activity 10 of 16. */
public class Test10Activity extends frame.DoBaseActivity {
}

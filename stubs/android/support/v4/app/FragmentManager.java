// Stands in for the support library's FragmentManager: handed to the pager adapter; the ViewPager stand-in shows the pages itself
package android.support.v4.app;

public class FragmentManager {
}

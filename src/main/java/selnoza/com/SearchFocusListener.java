/*
 * Switches the top bar between search and normal layout as the search field gains or loses focus.
 * On focus, MyMenu, MyMenu2 and Options are set to GONE, removing them from the layout, and the
 * heading gets 10 dp, converted to pixels, as its second and fourth margin arguments. On focus
 * loss, all three views come back and every margin returns to 0.
 */
package selnoza.com;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener
{
    final MainActivity activity;
    
    SearchFocusListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            activity.findViewById(R.id.MyMenu).setVisibility(View.GONE);
            activity.findViewById(R.id.MyMenu2).setVisibility(View.GONE);
            activity.findViewById(R.id.Options).setVisibility(View.GONE);
            activity.setHeadingMargins(activity.headingField,activity.dpToPx(10.0F),0,activity.dpToPx(10.0F),0);
        }
        else
        {
            activity.findViewById(R.id.MyMenu2).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.MyMenu).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.Options).setVisibility(View.VISIBLE);
            activity.setHeadingMargins(activity.headingField,0,0,0,0);

        } 
    }
}

package selnoza.com;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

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
            ((ImageView) activity.findViewById(R.id.MyMenu)).setVisibility(View.GONE);
            ((ImageView) activity.findViewById(R.id.MyMenu2)).setVisibility(View.GONE);
            ((ImageButton) activity.findViewById(R.id.Options)).setVisibility(View.GONE);
            activity.setHeadingMargins(activity.headingField,activity.dpToPx(10.0F),0,activity.dpToPx(10.0F),0);
        }
        else
        {
            ((ImageView) activity.findViewById(R.id.MyMenu2)).setVisibility(View.VISIBLE);
            ((ImageView) activity.findViewById(R.id.MyMenu)).setVisibility(View.VISIBLE);
            ((ImageButton) activity.findViewById(R.id.Options)).setVisibility(View.VISIBLE);
            activity.setHeadingMargins(activity.headingField,0,0,0,0);

        } 
    }
}

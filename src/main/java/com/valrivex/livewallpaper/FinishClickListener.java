/*
 * Closes the ChoosePhoto activity when the attached view is clicked, with no confirmation or
 * saving step.
 */
package com.valrivex.livewallpaper;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final ChoosePhoto photo;

    FinishClickListener(ChoosePhoto choosePhoto)
    {
        photo = choosePhoto;
    }

    public void onClick(View view)
    {
        photo.finish();
    }
}

package com.ralrobex.phonefast.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's fragments: opens an activity of this app by class, with no extras.
 */
public class CommonFragment extends Fragment {

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}

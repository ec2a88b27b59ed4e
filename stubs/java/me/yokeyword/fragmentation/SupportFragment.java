// Stand-in for fragmentation's SupportFragment (me.yokeyword.fragmentation): the base of the
// app's fragments, a plain support-v4 Fragment that SupportActivity loads, shows and hides.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
}

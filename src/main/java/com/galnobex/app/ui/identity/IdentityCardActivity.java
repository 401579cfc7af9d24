/*
 * Hosts both verification pages in one container and switches between them by showing and hiding,
 * so neither page is recreated and each keeps its entered data. The two tab labels start the
 * switch, and their text colour marks the page in view. Picker results that arrive at the activity
 * are passed on to every fragment.
 */
package com.galnobex.app.ui.identity;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.ui.identity.fragment.IdentifyCardFragment;
import com.galnobex.app.ui.identity.fragment.IdentityManMadeFragment;

/**
 * Real-name verification: two pages, face verification (IdentifyCardFragment, shown first) and
 * manual ID-photo verification (IdentityManMadeFragment). Each page finishes this activity when
 * its submission succeeds.
 */
public class IdentityCardActivity extends BaseActivity {

    /**
     * Both pages are created together with the activity instance; init adds them to the container.
     */
    private final IdentifyCardFragment faceFragment = new IdentifyCardFragment();
    private final IdentityManMadeFragment manMadeFragment = new IdentityManMadeFragment();
    private TextView tvFace;
    private TextView tvManual;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_card;
    }

    @Override
    protected void init() {
        setToolbar("实名认证");
        tvFace = findViewById(R.id.tv_face);
        tvManual = findViewById(R.id.tv_manual);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Removes any fragments already in fl_content, such as copies restored after recreation,
        // so the container holds only this instance's two pages.
        for (Fragment old : getSupportFragmentManager().getFragments()) {
            if (old.getId() == R.id.fl_content) {
                transaction.remove(old);
            }
        }
        // commitNow adds both pages at once, so the showPage transaction that follows finds them
        // already attached; the manual page starts hidden.
        transaction
                .add(R.id.fl_content, faceFragment)
                .add(R.id.fl_content, manMadeFragment)
                .hide(manMadeFragment)
                .commitNow();
        tvFace.setOnClickListener(v -> showPage(true));
        tvManual.setOnClickListener(v -> showPage(false));
        showPage(true);
    }

    /**
     * Shows one page and hides the other, then marks the active tab with #333333 and the other
     * with #999999.
     */
    private void showPage(boolean face) {
        getSupportFragmentManager().beginTransaction()
                .show(face ? faceFragment : manMadeFragment)
                .hide(face ? manMadeFragment : faceFragment)
                .commit();
        tvFace.setTextColor(face ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        tvManual.setTextColor(face ? Color.parseColor("#999999") : Color.parseColor("#333333"));
    }

    /** The photo picker is started on this activity, so its results are handed to the pages. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment in the manager receives every result, so each page must check its own
        // request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}

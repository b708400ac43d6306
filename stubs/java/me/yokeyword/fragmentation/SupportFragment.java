package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in for Fragmentation's SupportFragment (not served on Maven Central): only the members this
 * app calls. Fragments are tagged with their class name; start() stacks a fragment over this one in
 * the same container, loadMultipleRootFragment()/showHideFragment() switch child fragments.
 */
public class SupportFragment extends Fragment {
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        requireView().post(this::checkLazyInit); // runs once the view is in a window
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) checkLazyInit();
    }

    private void checkLazyInit() {
        if (lazyInitDone) return;
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden()) return;
        }
        lazyInitDone = true;
        onLazyInitView(savedState);
    }

    /** Called once, when the fragment is first visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** Called when the fragment has entered (no transition animations here: right after its view). */
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    /** Adds the fragments as children in the container and shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) ft.hide(fragments[i]);
        }
        ft.commit();
    }

    /** Shows one child fragment and hides another. */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == hideFragment) return;
        getChildFragmentManager().beginTransaction().show(showFragment).hide(hideFragment).commit();
    }

    /** Finds a child fragment by its class. */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /** Stacks the fragment over this one, in this fragment's container. */
    public void start(SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        getParentFragmentManager().beginTransaction()
                .add(getId(), toFragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commit();
    }

    /** Pops back to the stacked fragment of that class, and that one too if includeTargetFragment. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        getParentFragmentManager().popBackStack(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }
}

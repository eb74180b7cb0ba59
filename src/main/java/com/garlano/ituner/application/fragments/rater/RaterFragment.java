/*
 * One fragment class serves both rater steps. The type kept in its arguments picks the layout and
 * decides which listener method a yes or no click calls. The host context must implement
 * RaterFragmentListener, which is checked in onAttach. The reference is cleared in onDetach, so
 * clicks after detach reach no one.
 */
package com.garlano.ituner.application.fragments.rater;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlano.itunerlib.R;

public class RaterFragment extends Fragment implements View.OnClickListener {
    // Fragment Type
    private static final String ARG_TYPE = "ARG_TYPE";
    public static final int TYPE_ENJOY = 0;
    public static final int TYPE_RATE = 1;

    public RaterFragment() { /* Required empty public constructor */ }

    /**
     * The type goes into the arguments Bundle rather than a field, so it survives when the system
     * recreates the fragment through the empty constructor.
     */
    public static RaterFragment newInstance(int type) {
        Bundle args = new Bundle();

        args.putInt(ARG_TYPE, type);

        RaterFragment fragment = new RaterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Missing arguments or a missing key fall back to TYPE_ENJOY. Any value other than TYPE_ENJOY,
     * such as 5, is handled as the rate step by onCreateView and onClick.
     */
    private int getType() {
        return (getArguments() != null)?
                getArguments().getInt(ARG_TYPE, TYPE_ENJOY) :
                TYPE_ENJOY;
    }

    public interface RaterFragmentListener {
        void onEnjoyResult(boolean isPositive);
        void onRateResult(boolean isPositive);
    }
    private RaterFragmentListener mListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = getType() == TYPE_ENJOY? R.layout.fragment_rater_enjoy : R.layout.fragment_rater_rate;
        View result = inflater.inflate(layout, container, false);

        // A layout may leave out either button; the null checks let it do so without crashing.
        View likeButton = result.findViewById(R.id.tv_rater_yes);
        if (likeButton != null) {
            likeButton.setOnClickListener(this);
        }

        View dislikeButton = result.findViewById(R.id.tv_rater_no);
        if (dislikeButton != null) {
            dislikeButton.setOnClickListener(this);
        }

        return result;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RaterFragmentListener) {
            mListener = (RaterFragmentListener) context;
        } else {
            // Failing here makes a wrong host show up as soon as the fragment attaches, not on the
            // first click.
            throw new RuntimeException("Context must be of type RaterFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int type = getType();

        // Clicks on any other view id, or clicks after onDetach cleared mListener, are ignored.
        if (id == R.id.tv_rater_yes && mListener != null) {
            // Like
            if (type == TYPE_ENJOY) {
                mListener.onEnjoyResult(true);
            } else {
                mListener.onRateResult(true);
            }
        } else if (id == R.id.tv_rater_no && mListener != null) {
            // Dislike
            if (type == TYPE_ENJOY) {
                mListener.onEnjoyResult(false);
            } else {
                mListener.onRateResult(false);
            }
        }
    }
}

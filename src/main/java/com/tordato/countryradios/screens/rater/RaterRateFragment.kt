/*
 * Asks a second yes/no question and passes the answer to the hosting context through
 * Listener.onRateResult. The host is checked and stored in onAttach. The inflated layout is bound
 * in onCreateView so that onViewCreated can reach both buttons. onDetach drops the reference, and
 * later clicks then meet a null listener and do nothing.
 */
package com.tordato.countryradios.screens.rater

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garlano.android.fragment.viewBinding
import com.tordato.countryradios.databinding.FragmentRaterRateBinding
import com.tordato.radios.egypt.R

class RaterRateFragment: Fragment() {

    private var binding by viewBinding<FragmentRaterRateBinding>()

    interface Listener {
        fun onRateResult(positive: Boolean)
    }

    var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host context that lacks Listener throws here, so the fragment can only be used from
        // a host that accepts onRateResult.
        if (context !is Listener) throw RuntimeException("Context must be of type RateListener")
        listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_rater_rate, container, false).also {
            binding = FragmentRaterRateBinding.bind(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvRaterYes.setOnClickListener {
            listener?.onRateResult(positive = true)
        }
        binding.tvRaterNo.setOnClickListener {
            listener?.onRateResult(positive = false)
        }
    }

}

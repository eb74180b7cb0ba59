/*
 * Shows a yes/no question and reports the answer to its host as a Boolean. onAttach requires the
 * host context to implement Listener and keeps it as listener. onCreateView inflates the layout
 * and binds it before onViewCreated wires the two buttons to listener. onDetach clears listener,
 * so a tap arriving afterwards calls nothing.
 */
package com.tordato.countryradios.screens.rater

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garlano.android.fragment.viewBinding
import com.tordato.countryradios.databinding.FragmentRaterEnjoyBinding
import com.tordato.radios.egypt.R

class RaterEnjoyFragment: Fragment() {

    private var binding by viewBinding<FragmentRaterEnjoyBinding>()

    interface Listener {
        fun onEnjoyResult(positive: Boolean)
    }

    var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement Listener fails at once instead of silently
        // dropping answers.
        if (context !is Listener) throw RuntimeException("Context must be of type EnjoyListener")
        listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rater_enjoy, container, false).also {
            binding = FragmentRaterEnjoyBinding.bind(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvRaterYes.setOnClickListener {
            listener?.onEnjoyResult(positive = true)
        }
        binding.tvRaterNo.setOnClickListener {
            listener?.onEnjoyResult(positive = false)
        }
    }

}

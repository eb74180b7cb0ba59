package com.ixdatra.diagnostics

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import com.ixdatra.AdapterTone
import com.ixdatra.DiagnosticsBinding
import com.ixdatra.DiagnosticsReport
import com.ixdatra.ItemAdapterBinding
import com.ixdatra.ItemFieldBinding
import com.ixdatra.ItemPartnerBinding
import com.ixdatra.ItemSectionBinding

/**
 * The hub's diagnostics screen, which DiagnosticsGesture opens (written from it and the bindings
 * beside it): one block per DiagnosticsReport section, with its field, adapter and partner rows;
 * an adapter's status takes its tone's colour.
 */
class DiagnosticsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DiagnosticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DiagnosticsReport.buildSections(this).forEach { section ->
            val block = ItemSectionBinding.inflate(layoutInflater, binding.container, true)
            block.titleText.text = section.title
            section.fields.forEach { field ->
                ItemFieldBinding.inflate(layoutInflater, block.containerRows, true).apply {
                    labelText.text = field.label
                    valueText.text = field.value ?: "-"
                }
            }
            section.adapters.forEach { adapter ->
                ItemAdapterBinding.inflate(layoutInflater, block.containerRows, true).apply {
                    nameText.text = adapter.name
                    statusText.text = adapter.status
                    statusText.setTextColor(toneColor(adapter.tone))
                    versionText.text = adapter.version ?: "-"
                }
            }
            section.partners.forEach { partner ->
                ItemPartnerBinding.inflate(layoutInflater, block.containerRows, true).apply {
                    idText.text = partner.id
                    extrasText.text = partner.extras
                }
            }
        }
    }

    private fun toneColor(tone: AdapterTone): Int = when (tone) {
        AdapterTone.ACTIVE -> Color.rgb(0x2E, 0x7D, 0x32)
        AdapterTone.PENDING -> Color.rgb(0xB2, 0x6A, 0x00)
        AdapterTone.DISABLED -> Color.GRAY
        AdapterTone.IDLE -> Color.BLACK
    }
}

package br.com.bb.oewallet.adapter

import android.content.Context
import android.widget.ArrayAdapter

import br.com.bb.oewallet.entity.ClientAddress

/**
 * Shipping addresses for the additional card spinner. Each row and dropdown entry inflates the
 * given layout, whose root is a TextView, and shows the address description, which can span
 * several lines.
 */
class EnderecoSpinnerAdapter(
    context: Context,
    resource: Int,
    addresses: List<ClientAddress>
) : ArrayAdapter<ClientAddress>(context, resource, addresses)

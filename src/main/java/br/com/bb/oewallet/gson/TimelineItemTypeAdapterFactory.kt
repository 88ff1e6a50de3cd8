/*
 * Lets Gson choose the concrete TimelineItem subclass from the JSON "tipo" field. Each subclass is
 * registered in init under a TipoItemTimeline constant's name, so the server strings must match
 * those enum names exactly.
 */
package br.com.bb.oewallet.gson

import br.com.bb.oewallet.entity.CartaoEmitido
import br.com.bb.oewallet.entity.EventoLoja
import br.com.bb.oewallet.entity.TimelineItem
import br.com.bb.oewallet.entity.TipoItemTimeline
import br.com.bb.oewallet.entity.TransacaoFinanceira

class TimelineItemTypeAdapterFactory : RuntimeTypeAdapterFactory<TimelineItem>(
    TimelineItem::class.java, "tipo"
) {

    init {
        registerSubtype(TransacaoFinanceira::class.java, TipoItemTimeline.FINANCIAL.name)
        registerSubtype(EventoLoja::class.java, TipoItemTimeline.STORE_EVENT.name)
        registerSubtype(CartaoEmitido::class.java, TipoItemTimeline.ISSUED_CREDIT_CARD.name)
    }
}

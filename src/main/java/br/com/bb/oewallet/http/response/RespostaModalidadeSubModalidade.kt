/*
 * Pairs a Modalidade with a SubModalidade; the class-level @JsonAdapter makes Gson build it
 * through ModalidadeSubModalidadeDeserializer rather than field reflection.
 */
package br.com.bb.oewallet.http.response

import br.com.bb.oewallet.entity.Modalidade
import br.com.bb.oewallet.entity.SubModalidade
import br.com.bb.oewallet.gson.deserializer.ModalidadeSubModalidadeDeserializer

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ModalidadeSubModalidadeDeserializer::class)
data class RespostaModalidadeSubModalidade(
    private val modalidade: Modalidade,
    private val subModalidade: SubModalidade
)

/*
 * ArrayAdapter of strings that filters by case-insensitive substring. The list passed in is the
 * adapter's live backing list, and both filtering and clearData rewrite it in place.
 * instituicoesOriginais is a snapshot taken at construction that every filter pass searches, so
 * narrowing a query never loses entries. clearData puts the full snapshot back.
 */
package br.com.bb.oewallet.ui

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import java.util.ArrayList

class InstituicoesAdapter(
    cont: Context,
    resource: Int,
    textViewResourceId: Int,
    list: ArrayList<String>
) : ArrayAdapter<String>(cont, resource, textViewResourceId, list), Filterable {

    /**
     * This is the same object handed to ArrayAdapter, so clearing or adding here changes what the
     * adapter shows.
     */
    val instituicoes = list
    /**
     * This copy is made once. Later changes to instituicoes do not reach it, so each filter starts
     * from the full set.
     */
    val instituicoesOriginais = ArrayList(instituicoes)

    fun clearData() {
        instituicoes.clear()
        instituicoes.addAll(instituicoesOriginais)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val result = FilterResults()
                // A null, empty or whitespace-only query such as "  " returns every original
                // entry.
                if (constraint.isNullOrBlank()) {
                    result.count = instituicoesOriginais.size
                    result.values = instituicoesOriginais
                } else {
                    val listAux = ArrayList<String>()
                    // Both sides are lowered with the default locale, so the query "ab" matches
                    // the name "xABy".
                    val lowerQuery = constraint.toString().toLowerCase()
                    for (nome in instituicoesOriginais) {
                        val lowerNome = nome.toLowerCase()
                        if (lowerNome.contains(lowerQuery)) {
                            listAux.add(nome)
                        }
                    }
                    result.count = listAux.size
                    result.values = listAux
                }
                return result
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // This runs after performFiltering, and the results replace the shared list's
                // contents. If results is null or its values are not an ArrayList, the list ends
                // up empty. When the query is blank, values is the snapshot itself, and only its
                // elements are copied in.
                this@InstituicoesAdapter.instituicoes.clear()
                this@InstituicoesAdapter.instituicoes.addAll((results?.values as? ArrayList<String>) ?: ArrayList())
                notifyDataSetChanged()
            }
        }
    }
}

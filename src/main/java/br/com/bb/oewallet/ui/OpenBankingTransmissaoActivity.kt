/*
 * Shows an Open Banking transmission screen with five collapsible sections and a button that opens
 * OpenBankingTransmissaoCartaoActivity. onCreate inflates the layout and configures the toolbar,
 * and onResume wires the click listeners. Each section button toggles one container through the
 * collapse and expand extensions. The lambda passed to each extension writes that container's
 * final visibility, and that visibility is what the next tap reads.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.collapse
import br.com.bb.oewallet.extension.expand
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import kotlinx.android.synthetic.main.activity_open_transmissao_banking.*

class OpenBankingTransmissaoActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory


    // The content view must be set before setupToolbar, because the synthetic toolbar reference
    // resolves against the inflated layout.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_transmissao_banking)
        setupToolbar()
    }

    // Listeners are re-registered on every resume. setOnClickListener replaces the previous
    // listener, so repeated resumes do not stack duplicate handlers.
    override fun onResume() {
        super.onResume()
        setupCollapse()
        setupAvancar()
    }

    // Each handler checks visibility: VISIBLE collapses the container, and any other state, GONE
    // or INVISIBLE, expands it. A container starting as INVISIBLE therefore expands on the first
    // tap.
    private fun setupCollapse() {
        btn_openbanking_transmissao_dados_cadastrais.setOnClickListener {
            if (container_dados_cadastrais.visibility == View.VISIBLE) {
                container_dados_cadastrais.collapse {
                    container_dados_cadastrais.visibility = View.GONE
                }
            } else {
                container_dados_cadastrais.expand {
                    container_dados_cadastrais.visibility = View.VISIBLE
                }
            }
        }

        // The button and container names differ per pair, so renaming a view in the layout means
        // updating both references in its handler.
        btn_transmissao_informacoes_complementares.setOnClickListener {
            if (container_transmissao_informacoes_complementares.visibility == View.VISIBLE) {
                container_transmissao_informacoes_complementares.collapse {
                    container_transmissao_informacoes_complementares.visibility = View.GONE
                }
            } else {
                container_transmissao_informacoes_complementares.expand {
                    container_transmissao_informacoes_complementares.visibility = View.VISIBLE
                }
            }
        }

        // This button toggles container_transmissao, not a container named for the limit.
        btn_transmissao_limite.setOnClickListener {
            if (container_transmissao.visibility == View.VISIBLE) {
                container_transmissao.collapse {
                    container_transmissao.visibility = View.GONE
                }
            } else {
                container_transmissao.expand {
                    container_transmissao.visibility = View.VISIBLE
                }
            }
        }

        btn_openbanking_transmissao_transacoes.setOnClickListener {
            if (container_openbanking_transmissao_transacoes.visibility == View.VISIBLE) {
                container_openbanking_transmissao_transacoes.collapse {
                    container_openbanking_transmissao_transacoes.visibility = View.GONE
                }
            } else {
                container_openbanking_transmissao_transacoes.expand {
                    container_openbanking_transmissao_transacoes.visibility = View.VISIBLE
                }
            }
        }

        btn_openbanking_transmissao_faturas.setOnClickListener {
            if (container_dados_transmissao_faturas.visibility == View.VISIBLE) {
                container_dados_transmissao_faturas.collapse {
                    container_dados_transmissao_faturas.visibility = View.GONE
                }
            } else {
                container_dados_transmissao_faturas.expand {
                    container_dados_transmissao_faturas.visibility = View.VISIBLE
                }
            }
        }

    }

    // Every tap starts a new OpenBankingTransmissaoCartaoActivity, and this screen stays on the
    // back stack beneath it.
    private fun setupAvancar() {
        btn_tranmissao_avancar.setOnClickListener {
            val menuServicosIntent =
                Intent(this@OpenBankingTransmissaoActivity, OpenBankingTransmissaoCartaoActivity::class.java)

            startActivity(menuServicosIntent)
        }
    }

    // setSupportActionBar must run first; otherwise supportActionBar is null and the let block is
    // skipped, leaving no up button or title.
    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.openbanking_envio_informacoes)
        }
    }


}

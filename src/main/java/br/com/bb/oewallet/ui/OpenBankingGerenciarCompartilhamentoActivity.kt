/*
 * Hosts the screen for managing data sharing. onCreate inflates the layout, sets up the toolbar
 * with up navigation and a fixed title, and then calls setAdapter. setAdapter binds a
 * GerenciamentoTabAdapter to the view pager, sizing it from the number of tabs already in the
 * inflated layout.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.GerenciamentoTabAdapter
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

class OpenBankingGerenciarCompartilhamentoActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Both views are assigned in setAdapter, so reading them before onCreate has run throws.
     */
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gerenciamento_open_banking)
        setupToolbar()
        // Must run after setContentView, because setAdapter looks up views in the inflated layout.
        setAdapter()
    }

    private fun setAdapter() {
        tabLayout = findViewById(R.id.tab_layout_compartilhamento)
        viewPager = findViewById(R.id.pager_compartilhamento)
        // totalTabs is taken from the tabs declared in the layout, so a layout with no tabs gives
        // the adapter 0.
        val adapter = GerenciamentoTabAdapter(
            context = this@OpenBankingGerenciarCompartilhamentoActivity,
            fm = supportFragmentManager,
            totalTabs = tabLayout.tabCount
        )
        viewPager.adapter = adapter
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = "Meus compartilhamentos"
        }
    }
}

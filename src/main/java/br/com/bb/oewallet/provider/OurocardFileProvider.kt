package br.com.bb.oewallet.provider

import androidx.core.content.FileProvider

/**
 * Simple implementation of the FileProvider.
 */
class OurocardFileProvider : FileProvider()

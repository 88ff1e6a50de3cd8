package br.com.bb.oewallet.http.service

interface QRCodeService {}

package br.com.bb.oewallet.viewmodel

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.repository.ClientRepository
import br.com.bb.oewallet.usecase.CardLoginUseCase

class LoginByCardViewModel(
    private val clientRepository: ClientRepository,
    private val cardLoginUseCase: CardLoginUseCase,
    private val messages: Messages
) : CoroutineScopeViewModel() {

    /**
     * Parcelable carrier for card login fields, using the same rule that write and read order must
     * match. All six fields are strings, so no presence flags are needed.
     */
    class LoginCardAppToApp(
        private val mci: String,
        var numeroPlastico: String?,
        var senha: String?,
        var apelido: String?,
        var idDispositivo: String?,
        private var sistemaOperacional: String?
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * run returns the Unit from the last writeString, which satisfies the override's return
         * type.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(mci)
            writeString(numeroPlastico)
            writeString(senha)
            writeString(apelido)
            writeString(idDispositivo)
            writeString(sistemaOperacional)
        }

        /**
         * The mutable vars are compared too, so equality changes if one is reassigned.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoginCardAppToApp) return false

            if (mci != other.mci) return false
            if (numeroPlastico != other.numeroPlastico) return false
            if (senha != other.senha) return false
            if (apelido != other.apelido) return false
            if (idDispositivo != other.idDispositivo) return false
            if (sistemaOperacional != other.sistemaOperacional) return false

            return true
        }

        /**
         * A null field contributes 0, which keeps the hash consistent with equals.
         */
        override fun hashCode(): Int {
            var result = mci.hashCode()
            result = 31 * result + (numeroPlastico?.hashCode() ?: 0)
            result = 31 * result + (senha?.hashCode() ?: 0)
            result = 31 * result + (apelido?.hashCode() ?: 0)
            result = 31 * result + (idDispositivo?.hashCode() ?: 0)
            result = 31 * result + (sistemaOperacional?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LoginCardAppToApp(mci=$mci," +
                    " numeroPlastico=$numeroPlastico," +
                    " senha=$senha," +
                    " apelido=$apelido," +
                    " idDispositivo=$idDispositivo," +
                    " sistemaOperacional=$sistemaOperacional)"
        }

        companion object CREATOR : Parcelable.Creator<LoginCardAppToApp> {
            /**
             * The first string is asserted non-null because mci is non-null. The five nullable
             * strings follow in the order they were written.
             */
            override fun createFromParcel(parcel: Parcel): LoginCardAppToApp {
                return LoginCardAppToApp(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LoginCardAppToApp?> {
                return arrayOfNulls(size)
            }
        }

    }

    private val providence = SingleLiveEvent<ErrorResource.Snackbar>()
    private val result = SingleLiveEvent<LoginData>()
    private val tutorialState = SingleLiveEvent<String>()
    private val bloqueioFraude = SingleLiveEvent<Unit>()
    private val loading = SingleLiveEvent<Boolean>()
    private val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()

}

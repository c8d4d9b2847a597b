package work.space.superapp.presentation.viewModels.ixvezo

import androidx.lifecycle.ViewModel
import domain.FamilyGroup
import domain.FamilyMember
import domain.FamilyRepository
import domain.FamilyScreenState
import domain.MemberAction
import domain.MemberStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent
import work.space.superapp.config.common.launchInScope
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.presentation.widgets.showSnackBar

class IxveZoViewModel : ViewModel() {




      private val translations: Translations by KoinJavaComponent.inject(Translations::class.java)

      private val familyRepository: FamilyRepository by KoinJavaComponent.inject(FamilyRepository::class.java)

      /* ---------------- STATE ---------------- */

      private var currentIndex = 0

      private val formState = MutableStateFlow(FamilyScreenState(null, true))
         
      private val items: StateFlow<List<FamilyGroup>> = itemsFlow

      private val notPrepaid = MutableStateFlow(false)


      private val messageFlow = MutableStateFlow("")

      private val errorFlag = MutableStateFlow(false)

      private val descriptionFlow = MutableStateFlow("")


      private val isBusy = MutableStateFlow(false)

      private val selectedMember = MutableStateFlow<FamilyMember?>(null)

      private var onCompleted:
          ((Boolean, String, MemberAction, String) -> Unit)? = null

      private var callback: ((Boolean, MemberAction, String) -> Unit)? = null

      /* ---------------- VALIDATION ---------------- */

      private fun validateMsisdn(msisdn: String): Boolean {
          val existing = items.value
          // Only the first group's members are searched, and only those with Engaged status and
          // the same number.
          val hasOffering = existing?.get(0)?.membersList?.firstOrNull {
              MemberStatus.Engaged.value == it?.status &&
              it?.msisdn == msisdn
          }

          if (hasOffering != null) {
              val owner = hasOffering
              // An owner value of "1" selects the owner message; any other value selects the
              // member message. Both cases reject the number.
              if (owner?.owner !="1")
              {               messageFlow.value = translations.getString("U_FAMILY_SCREEN_entered_number_member")
                          notPrepaid.value = true
              }
              else {
                  messageFlow.value = translations.getString("U_FAMILY_SCREEN_entered_number_owner")
                  notPrepaid.value = true
                  }
              return false
          }



          return true
      }

      /* ---------------- ACTIONS ---------------- */

      fun addNumber() {
          // Clears any earlier error before the add-number callback gets true.
          notPrepaid.update { false }
          messageFlow.value = ""
          callback?.invoke(true, MemberAction.AddNumber, "")
      }

      fun submitNumber(
          msisdn: String,
          disconnectMode: MemberAction,
          plainMsisdn: String
      ) {
          // Accepts only numbers exactly 11 characters long that start with "03", such as
          // "03001234567"; on rejection the message is cleared, so the not-prepaid flag shows with
          // no text.
          if (msisdn.isBlank() || msisdn.startsWith("03").not()||msisdn.length!=11) {
              messageFlow.value = ""
              notPrepaid.update { true }
              return
          }
          else{
          // The prepaid check runs only once local validation has passed.
          if (!validateMsisdn(msisdn)) return}

          // The first callback receives the code and description, and the second receives whether
          // the number is prepaid.
          familyRepository.checkPrepaidNumber(
              msisdn,
              {
                          description -> forwardDescription(description)
              },
              {
                      success -> handleResult(disconnectMode,plainMsisdn,msisdn,success)

              }
          )
      }

      private fun forwardDescription(description: CodeDescription){
          handleLookupResponse(description)
      }
      private fun handleResult(disconnectMode:MemberAction, plainMsisdn:String, msisdn:String, success: Boolean) {
          if (success) {
              notPrepaid.value = false
              messageFlow.value = ""
              // The screen callback gets false and runs before the completion callback reports
              // success.
              callback?.invoke(false, disconnectMode, plainMsisdn)
              onCompleted?.invoke(true, msisdn, disconnectMode, plainMsisdn)
          } else {
              notPrepaid.value = true
              messageFlow.value = translations.getString("U_FAMILY_SCREEN_lbl_not_prepaid")
          }

      }

      // Reports the failed request, shows the message (or a generic one) and resets the screen
      private fun handleFailure(msisdn: String, disconnectMode: MemberAction, plainMsisdn: String, message: String?) {
          onCompleted?.invoke(false, msisdn, disconnectMode, plainMsisdn)
          val text = message ?: translations.getString("COMMON_SCREEN_lbl_something_wrong")
          showSnackBar(message = text)
          resetState()
      }


      // Handle lookup response
      private fun handleLookupResponse(response: CodeDescription) {

          // Any code other than "200" counts as a failure; a successful response changes no state
          // here.
          val isSuccess = response.code.equals("200", ignoreCase = true)

          if (!isSuccess) {
              // Show the error description, hide the error flag again after a short delay
              errorFlag.update { true }
              // A null description is shown as an empty string.
              descriptionFlow.update { response.description ?: "" }
              launchInScope({
                  // The error flag is cleared 1500 ms after each failed response.
                  delay(1500)
                  errorFlag.update { false }
              })
          }

      }


}

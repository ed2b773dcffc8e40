/*
 * Shows the device's phone contacts in a searchable list, where each entry can be invited by SMS
 * or followed through the presenter. initViews sets up the header, search box and adapter first,
 * then either loads contacts, if READ_CONTACTS is already granted, or shows the authorization
 * layout. getPhoneContact reads ContactsContract off the main path via Rx, merges the numbers into
 * dataList and hands that list to the presenter, which calls back into the two notifyContactStatus
 * overloads. dataList is the state that the loader, the sort, the search filter and the adapter
 * all read and rewrite.
 */
package com.solvator.componentchat.ui.phonememberscontact.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.expand.kotlin.showNeverAskPermissionDialog
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createNormalDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.getCharSequareWithKey
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.recyclerview.WrapLinearLayoutManager
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeActivityPhoneMemberContactBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.ui.phonememberscontact.adapter.PhoneMemberContactAdapter
import com.solvator.componentchat.ui.phonememberscontact.presenter.PhoneMemberContactPresenter
import com.solvator.componentchat.ui.phonememberscontact.viewmodel.PhoneMemberContactModel
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import java.util.regex.Pattern
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions

@Route(path = "/caht/phone_cantact")
@RuntimePermissions
class PhoneMemberContactActivity :
    MActivity<PhoneMemberContactPresenter, ChatFollowmeActivityPhoneMemberContactBinding>(),
    PhoneMemberContactPresenter.View {

    /**
     * Full, unfiltered contact list. Searching shows filtered copies, and sorting rewrites this
     * list in place, so the object reference never changes.
     */
    private val dataList = ArrayList<PhoneMemberContactModel>()
    /**
     * Set in initRecyclerView, which initViews runs before any contact loading, so the loader
     * callbacks always find it initialized.
     */
    private lateinit var adapter: PhoneMemberContactAdapter

    override fun getLayoutId() = R.layout.chat_followme_activity_phone_member_contact

    /**
     * Order matters: the adapter must exist before getPhoneContact can deliver results into it.
     */
    override fun initViews() {
        setTitleCount()
        initListeners()
        initRecyclerView()
        // This only checks the permission without prompting. The system prompt comes from the
        // getProcessButton dialog.
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_CONTACTS)) {
            getPhoneContact()
        } else {
            showAuthorizationLayout()
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    private fun initListeners() {
        mBinding.headerView.bindActivity(this)
        mBinding.headerView.hideBottomLine()

        // Every edit re-runs the search over the whole dataList, not over the previous result.
        mBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterContacts(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // Shows a rationale dialog first, with the whole message tinted gray, and requests the
        // permission only when the user confirms.
        mBinding.getProcessButton.setOnClickListener {
            val content = ResUtils.getString(R.string.chat_followme_read_contacts_show_raional_tips)
            val spannableString = SpannableStringBuilder(content)
            val color = ResUtils.getColor(R.color.gray)
            val colorSpan = ForegroundColorSpan(color)
            spannableString.setSpan(colorSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            this@PhoneMemberContactActivity.createNormalDialog(
                msg = spannableString,
                leftAction = DialogAction(),
                title = ResUtils.getString(R.string.chat_followme_read_contacts_show_rational_title),
                rightAction = DialogAction(ResUtils.getString(R.string.confirm), true) {
                    // This is the PermissionsDispatcher-generated wrapper. It runs getPhoneContact
                    // if the permission is granted, otherwise it requests it and routes a refusal
                    // to the OnPermissionDenied or OnNeverAskAgain method.
                    getPhoneContactWithPermissionCheck()
                    it.dismiss()
                }
            ).show()
        }

        mBinding.clearImage.setOnClickListener {
            // Clearing the text fires the TextWatcher with an empty key, which restores the full
            // list and hides this icon.
            mBinding.searchEdit.setText(null)
        }
    }

    private fun initRecyclerView() {
        adapter = PhoneMemberContactAdapter(dataList)

        adapter.addChildClickViewIds(R.id.invite_button, R.id.attention_button)
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.data[position]
            if (view.id == R.id.invite_button) {
                // The SMS body is the localized invite text followed by a download link on its own
                // line.
                val inviteCode =
                    "${ResUtils.getString(R.string.chat_followme_sms_invite_join_followme)}\nhttps://www.app-download.example/download/index.html"
                sendSms(data.phoneNumber.toString(), inviteCode)
            } else if (view.id == R.id.attention_button) {
                // When the user already follows the contact, one-way or mutually, a confirmation
                // dialog comes before the presenter call. Any other relation calls the presenter
                // directly.
                if (data.relation == AttentionButton.Relation.ATTENTION_OTHER ||
                    data.relation == AttentionButton.Relation.ATTENTION_EACH_OTHER) {

                    this@PhoneMemberContactActivity.createNormalDialog(
                        ResUtils.getString(R.string.no_attention_this_user),
                        leftAction = DialogAction(),
                        rightAction = DialogAction(ResUtils.getString(R.string.confirm), true) {
                            it.dismiss()
                            mPresenter.attentionContact(data, position)
                        }
                    ).show()
                } else {
                    mPresenter.attentionContact(data, position)
                }
            }
        }

        // Shown whenever the adapter data is empty, for example when a search matches nothing.
        adapter.setEmptyView(
            LayoutInflater.from(this)
                .inflate(R.layout.view_empty_search_layout, null))

        mBinding.recyclerView.apply {
            layoutManager = WrapLinearLayoutManager(this@PhoneMemberContactActivity)
            adapter = this@PhoneMemberContactActivity.adapter
        }
    }

    private fun setTitleCount() {
        // The title starts at a count of 0. notifyContactStatus replaces it once the presenter
        // reports a number.
        mBinding.titleOfSearchRecyclerView.text =
            "${0}${ResUtils.getString(R.string.chat_followme_numbers_of_phone_contact_join_followme)}"
    }

    @SuppressLint("CheckResult")
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    fun getPhoneContact() {
        // dataList only serves as a trigger; the map below ignores its input. bindUntilEvent
        // disposes the work if the activity is destroyed first.
        Observable.just(dataList)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .map {
                val contacts = ArrayList<PhoneMemberContactModel>()
                // Collect every contact phone number made only of digits, '+' and '-'
                val contentResolver = contentResolver
                val cur = contentResolver.query(
                    ContactsContract.Contacts.CONTENT_URI, null, null,
                    null, null
                )

                // A null or empty cursor skips the loop entirely.
                if ((cur?.count ?: 0) > 0) {
                    while (cur != null && cur.moveToNext()) {
                        val id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
                        val name = cur.getString(
                            cur.getColumnIndex(
                                ContactsContract.Contacts.DISPLAY_NAME
                            )
                        )

                        // HAS_PHONE_NUMBER is read as a string and parsed. Only contacts with a
                        // value above 0 get the second query for their numbers.
                        if (cur.getString(
                                cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                            ).toInt() > 0
                        ) {
                            // Fetches every phone row belonging to this contact, with the id
                            // passed as a bound selection argument.
                            val pCur = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                arrayOf(id), null
                            )

                            while (pCur != null && pCur.moveToNext()) {
                                val phoneNo: String =
                                    pCur.getString(
                                        pCur.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER
                                        )
                                    )
                                // Spaces are stripped before the check. For example, "+1 555-0100"
                                // becomes "+1555-0100" and is kept, while "(555) 0100" is dropped
                                // because of the parentheses.
                                val phone = phoneNo.replace(" ", "")
                                val matcher = Pattern.compile("^[0-9+\\-]+$").matcher(phone)

                                LogUtils.d("phone: $name,number: $phone")

                                if (matcher.matches()) {
                                    val model = PhoneMemberContactModel(phone, contactName = name)
                                    // Uses the model's equality, so a contact or number that
                                    // repeats is added only once.
                                    if (!contacts.contains(model)) {
                                        contacts.add(model)
                                    }
                                }
                            }
                            pCur?.close()
                        }
                    }
                }
                cur?.close()
                contacts
            }
            .compose(RxUtils.applySchedulers())
            .subscribe({
                // Merges without duplicates, so loading again after an earlier load only appends
                // new entries.
                it.forEach { model ->
                    if (!dataList.contains(model)) {
                        dataList.add(model)
                    }
                }
                // The presenter receives the full list. notifyContactStatus(0) then sorts it and
                // sets the title to 0 until the presenter reports a real count.
                mPresenter.upDataContactStatus(dataList)
                notifyContactStatus(0)
                showContactList()
            }, {
                it.printStackTrace()
                showContactList()
            })
    }

    /**
     * Sorts a copy of dataList. Two joined contacts (userId > 0) with the same relation are
     * ordered by nickname. Otherwise the branches rank ATTENTION_EACH_OTHER first, then
     * OTHER_ATTENTION_ME, then ATTENTION_OTHER, then the rest, and pairs reaching the end return
     * -1. Two unjoined contacts are ordered by contact name. In a mixed pair the userId comparison
     * is negated: with 5 against 0, 5.compareTo(0) is 1, times -1 gives -1, so the joined contact
     * comes first.
     */
    override fun notifyContactStatus(joinedFMPeople: Int?) {
        // Joined contacts are ordered by relation and nickname, the others by contact name
        dataList.sortedWith { o1, o2 ->
            when {
                o1.userId > 0 && o2.userId > 0 -> {
                    if (o1.relation == o2.relation) {
                        return@sortedWith o1.nickName.toString()
                            .compareTo(o2.nickName.toString())
                    } else if (o1.relation != AttentionButton.Relation.ATTENTION_EACH_OTHER) {
                        if (o2.relation != AttentionButton.Relation.ATTENTION_EACH_OTHER) {
                            if (o1.relation != AttentionButton.Relation.OTHER_ATTENTION_ME) {
                                if (o2.relation != AttentionButton.Relation.OTHER_ATTENTION_ME) {
                                    if (o1.relation != AttentionButton.Relation.ATTENTION_OTHER) {
                                        if (o2.relation != AttentionButton.Relation.ATTENTION_OTHER) {
                                            return@sortedWith o1.nickName.toString()
                                                .compareTo(o2.nickName.toString())
                                        } else {
                                            return@sortedWith 1
                                        }
                                    }
                                } else {
                                    return@sortedWith 1
                                }
                            }
                        } else {
                            return@sortedWith 1
                        }
                    }
                }
                o1.userId <= 0 && o2.userId <= 0 ->
                    return@sortedWith o1.contactName.toString()
                        .compareTo(o2.contactName.toString())
                else -> return@sortedWith o1.userId.compareTo(o2.userId) * -1
            }
            -1
        }.run {
            // Copies the sorted result back into dataList in place, keeping the list object the
            // adapter was built with, then redraws everything.
            dataList.apply {
                clear()
                addAll(this@run)
            }
            adapter.notifyDataSetChanged()
        }

        // A null count leaves the title text as it is.
        joinedFMPeople?.let {
            mBinding.titleOfSearchRecyclerView.text =
                "${it}${ResUtils.getString(R.string.chat_followme_numbers_of_phone_contact_join_followme)}"
        }
    }

    private fun filterContacts(key: String) {
        // With an empty key, each field is converted back to a plain String, dropping any
        // highlight spans an earlier search stored, and the full list is shown again.
        if (TextUtils.isEmpty(key)) {
            dataList.forEach {
                it.phoneNumber = it.phoneNumber.toString()
                it.nickName = it.nickName.toString()
                it.contactName = it.contactName.toString()
            }
            adapter.setNewData(dataList)
            mBinding.clearImage.visibility = View.GONE
        } else {
            mBinding.clearImage.visibility = View.VISIBLE
            // Each non-null highlighted result replaces the model's field in place, including on
            // models that end up filtered out. A model stays in the list when any of its three
            // fields yields a non-empty result.
            val list = dataList.filter {
                val phone = getCharSequareWithKey(
                    it.phoneNumber.toString(),
                    key,
                    R.color.color_ff6200
                ).apply {
                    it.phoneNumber = this ?: it.phoneNumber
                }

                val nickName = getCharSequareWithKey(
                    it.nickName.toString(),
                    key,
                    R.color.color_ff6200
                ).apply {
                    it.nickName = this ?: it.nickName
                }

                val userName = getCharSequareWithKey(
                    it.contactName.toString(),
                    key,
                    R.color.color_ff6200
                ).apply {
                    it.contactName = this ?: it.contactName
                }
                !TextUtils.isEmpty(phone) || !TextUtils.isEmpty(nickName) || !TextUtils.isEmpty(userName)
            }
            // The filtered copy becomes the adapter's data, so dataList itself is never shortened
            // by a search.
            adapter.setNewData(list.toMutableList())
        }
    }

    private fun sendSms(phoneNumber: String, smsBody: String) {
        // An smsto: URI with ACTION_SENDTO opens an SMS app addressed to the number, and
        // "sms_body" pre-fills the message.
        val uri = Uri.parse("smsto:$phoneNumber")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra("sms_body", smsBody)
        startActivity(intent)
    }

    /**
     * Hides the progress indicator and authorization prompt and reveals the list with its title
     * and divider.
     */
    private fun showContactList() {
        mBinding.apply {
            progress.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            titleOfSearchRecyclerView.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            authorizationLayout.visibility = View.GONE
        }
    }

    /**
     * The inverse of showContactList: only the authorization layout stays visible.
     */
    private fun showAuthorizationLayout() {
        mBinding.apply {
            progress.visibility = View.GONE
            recyclerView.visibility = View.GONE
            titleOfSearchRecyclerView.visibility = View.GONE
            divider.visibility = View.GONE
            authorizationLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Redraws only the row at the given position after the presenter changed that one model.
     */
    override fun notifyContactStatus(joinedFMPeople: PhoneMemberContactModel, position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the generated PermissionsDispatcher helper so the annotated
        // callbacks below run.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    fun onContactsPermissionDenied() {
        // A refused request shows the authorization layout again, so the user can retry from the
        // button.
        showAuthorizationLayout()
    }

    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    fun onContactsPermissionNeverAskAgain() {
        // After "never ask again" the system prompt no longer appears, so a dialog from the shared
        // extension handles this case instead.
        showNeverAskPermissionDialog(this)
    }
}

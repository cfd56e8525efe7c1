/*
 * Hosts the detail screen for one contest and picks the fragment to show from the contest's type
 * and status. initContent sets the title from contestType and hands the intent extras to
 * showContestFragment, which routes to one of four fragments. showFragment reuses a fragment found
 * under its class-name tag or creates one by reflection. The not-started fragment is kept so that
 * onActivityResult can refresh it when request 0 returns result 1.
 */
package com.drasavel.fantasy.activity.ctsDtl

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import com.drasavel.fantasy.R
import com.drasavel.fantasy.base.BaseActivityWithTitle
import com.drasavel.fantasy.databinding.ActivityContestDetailBinding
import com.drasavel.fantasy.fragment.ContestHasNotStartedDetailFragment
import com.drasavel.fantasy.fragment.ContestHasStartedDetailFragment
import com.drasavel.fantasy.fragment.QuCptFra
import com.drasavel.fantasy.fragment.QuNstFra
import com.drasavel.fantasy.model.entity.Contest
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd
import com.drasavel.fantasy.model.myenum.ContestType

class CtsDtlAct : BaseActivityWithTitle() {

	private var notStartedFragment: ContestHasNotStartedDetailFragment? = null

	/**
	 * The tag is the class name, so each fragment class is added at most once. On reuse, the new
	 * argument bundle is ignored and the existing fragment is only shown. Creation by
	 * Class.forName needs a no-argument constructor.
	 */
	private fun showFragment(className: String, argument: Bundle?): Fragment? {
		val fragmentManager = supportFragmentManager
		val fragmentTransaction = fragmentManager.beginTransaction()
		var fragmentToShow = fragmentManager.findFragmentByTag(className)
		if (fragmentToShow == null) {
			fragmentToShow = Class.forName(className).newInstance() as Fragment? ?: return null
			fragmentToShow.arguments = argument
			fragmentTransaction.add(R.id.frame_layout, fragmentToShow, fragmentToShow.javaClass.name)
		} else {
			fragmentTransaction.show(fragmentToShow)
		}
		fragmentTransaction.commit()
		return fragmentToShow
	}

	private fun showContestFragment(contest: Contest?, argument: Bundle) {

		// A missing contest or status counts as 0 in the comparisons below.
		val status = contest?.status ?: 0

		// 知识抢答
		if (contest?.contestType?.contains("playerPk") == true) {
			// Quiz contests at or beyond the COMPLETED ordinal get the completed quiz fragment;
			// any lower status gets the not-started one.
			if (status >= ContestStatusRearEnd.COMPLETED.ordinal) {
				showFragment(QuCptFra::class.java.name, argument)
			} else {
				showFragment(QuNstFra::class.java.name, argument)
			}
			return
		}

		// The challenger-master and knockout-master types take the not-started fragment whatever
		// their status. A status below HAS_NOT_STARTED's ordinal matches neither branch and adds
		// no fragment.
		if ((contest !=null && contest.status == ContestStatusRearEnd.HAS_NOT_STARTED.ordinal)
			|| contest?.type?.contains(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.typeString) == true
			|| contest?.type?.contains(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.typeString) == true) {
			notStartedFragment = showFragment(ContestHasNotStartedDetailFragment::class.java.name, argument) as ContestHasNotStartedDetailFragment?
		} else if (status > ContestStatusRearEnd.HAS_NOT_STARTED.ordinal) {
			showFragment(ContestHasStartedDetailFragment::class.java.name, argument)
		}

	}

	override fun initContent(savedInstanceState: Bundle?) {
		val binding: ActivityContestDetailBinding =  DataBindingUtil.setContentView(this, R.layout.activity_contest_detail)
		binding.viewModel = this
		val argument = intent.extras
		// Without a contest extra, neither the title nor the fragment is set.
		if (argument.containsKey("BUNDLE_KEY_CONTEST")) {
			// Only lineupPk contests get the contest title; every other type, including a missing
			// one, gets the quiz title.
			val contest: Contest? = argument.getSerializable("BUNDLE_KEY_CONTEST") as Contest?
			if (contest?.contestType?.contains("lineupPk") == true) {
				binding.titleBinding?.titleText?.text = getString(R.string.title_contest)
			} else {
				binding.titleBinding?.titleText?.text = getString(R.string.quiz)
			}
			showContestFragment(contest, argument)
		}
		setStatusBar(binding.statusBar)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Nothing happens unless the not-started fragment was shown by this activity instance.
		if (requestCode == 0 && resultCode == 1) {
			notStartedFragment?.refresh()
		}
	}
}

/*
 * Maps each onboarding step to a navigation fragment id and a fixed analytics name. For every
 * constant, the @AnalyticName value equals the constructor string, so the two must be edited
 * together.
 */
package com.cyridex.feature_onboarding.presentation;

import androidx.annotation.Keep;

import com.countthis.count.things.counting.template.counter.R;

import analytics.AnalyticName;

@Keep
public enum Screen {
   @AnalyticName("welcome")
   WELCOME(R.id.welcomeFragment, "welcome"),
   @AnalyticName("privacy")
   PRIVACY(R.id.privacyPolicyFragment, "privacy"),
   @AnalyticName("advantage1")
   COUNTING_TIME_ADVANTAGE(R.id.countingTimeAdvantageFragment, "advantage1"),
   @AnalyticName("advantage2")
   FEWER_MISTAKES_ADVANTAGE(R.id.fewerMistakesAdvantageFragment, "advantage2"),
   @AnalyticName("advantage3")
   SAVE_MONEY_ADVANTAGE(R.id.saveMoneyAdvantageFragment, "advantage3"),
   @AnalyticName("question1")
   COUNT_OBJECTS_QUESTION(R.id.countObjectsQuestionFragment, "question1"),
   @AnalyticName("question2")
   PURPOSE_QUESTION(R.id.purposeQuestionFragment, "question2"),
   @AnalyticName("question3")
   PRECISION_QUESTION(R.id.precisionQuestionFragment, "question3");

   private final String analyticName;
   private final int fragmentId;

   /**
    * Arguments come id first, name second, while the fields are declared the other way round.
    */
   private Screen(int fragmentId, String analyticName) {
      this.fragmentId = fragmentId;
      this.analyticName = analyticName;
   }

   public final int getFragmentId() {
      return this.fragmentId;
   }

   public final String getAnalyticName() {
      return this.analyticName;
   }
}

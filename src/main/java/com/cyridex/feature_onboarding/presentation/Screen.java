package com.cyridex.feature_onboarding.presentation;

import androidx.annotation.Keep;

import com.countthis.count.things.counting.template.counter.R;

import analytics.AnalyticName;

import metadata.Metadata;

@Keep
@Metadata(
   mv = {1, 6, 0},
   xi = 48,
   d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u000e\b\u0081\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0019\b\u0002\u0012\b\b\u0001\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000ej\u0002\b\u000fj\u0002\b\u0010j\u0002\b\u0011j\u0002\b\u0012\u00a8\u0006\u0013"},
   d2 = {"Lcom/cyridex/feature_onboarding/presentation/Screen;", "", "fragmentId", "", "analyticName", "", "(Ljava/lang/String;IILjava/lang/String;)V", "getAnalyticName", "()Ljava/lang/String;", "getFragmentId", "()I", "WELCOME", "PRIVACY", "COUNTING_TIME_ADVANTAGE", "FEWER_MISTAKES_ADVANTAGE", "SAVE_MONEY_ADVANTAGE", "COUNT_OBJECTS_QUESTION", "PURPOSE_QUESTION", "PRECISION_QUESTION", "feature_onboarding_release"}
)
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

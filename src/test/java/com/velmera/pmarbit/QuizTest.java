/*
 * Plays the quiz screens under Robolectric by clicking their real views, using the obnolio R ids
 * for every quiz. answer() picks an option and presses next for each letter. assertEndsWithScore
 * checks the end text, presses submit and compares the toast. The tests cover the menu's routing,
 * full marks for each quiz's right letters, and Act's shared rules: next without a pick, a partial
 * score, reset and exit.
 */
package com.velmera.pmarbit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnolio.vmmls.Act;
import com.obnolio.vmmls.BasketAct;
import com.obnolio.vmmls.R;
import com.obnolio.vmmls.TennisAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String question(Activity activity) {
        return ((TextView) activity.findViewById(R.id.question_text_view)).getText().toString();
    }

    /** Picks each letter in turn and presses next after it. */
    private static void answer(Activity activity, String letters) {
        for (char letter : letters.toCharArray()) {
            // Any letter other than A or B picks option C.
            click(activity, letter == 'A' ? R.id.optionA_radio_button
                    : letter == 'B' ? R.id.optionB_radio_button : R.id.optionC_radio_button);
            click(activity, R.id.next_button);
        }
    }

    private static void assertEndsWithScore(Activity activity, String score) {
        assertEquals(activity.getString(R.string.end), question(activity));
        click(activity, R.id.submit_button);
        // The label and the score are joined with no space, for example "Ваш счет5 из 5".
        assertEquals("Ваш счет" + score, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuButtonsOpenTheirQuizzes() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the content view is the layout that holds the menu buttons. Their
        // order must match screens.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] screens = {FootballAct.class, TennisAct.class, BasketAct.class, Act.class};
        for (int i = 0; i < screens.length; i++) {
            buttons.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity that its own click started.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachQuizEndsWithFullMarksForTheRightPicks() {
        // Football has ten questions, the other quizzes five.
        assertEndsWithScore(run(FootballAct.class, "ABBCBBABCA"), "10 из 10");
        assertEndsWithScore(run(Act.class, "BBBCB"), "5 из 5");
        assertEndsWithScore(run(BasketAct.class, "BBBCB"), "5 из 5");
        assertEndsWithScore(run(TennisAct.class, "ABCBA"), "5 из 5");
    }

    private static Activity run(Class<? extends Activity> quiz, String letters) {
        Activity activity = Robolectric.buildActivity(quiz).setup().get();
        answer(activity, letters);
        return activity;
    }

    @Test
    public void sharedRulesOfTheQuizzes() {
        Act quiz = Robolectric.buildActivity(Act.class).setup().get();
        String first = question(quiz);

        click(quiz, R.id.next_button);
        // Next with no option picked shows a toast and stays on the same question.
        assertEquals("Выберите вариант", ShadowToast.getTextOfLatestToast());
        assertEquals(first, question(quiz));

        // ABBCB differs from the right BBBCB only in its first letter, which gives 4 out of 5.
        answer(quiz, "ABBCB");
        assertEndsWithScore(quiz, "4 из 5");

        click(quiz, R.id.reset_button);
        assertEquals(first, question(quiz));
        // Reset hides submit, reset and exit again until the end is reached.
        assertEquals(View.GONE, quiz.findViewById(R.id.submit_button).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.reset_button).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.exit_button).getVisibility());
        answer(quiz, "BBBCB");
        // Five out of five, not 9, shows that reset also cleared the earlier count.
        assertEndsWithScore(quiz, "5 из 5");

        click(quiz, R.id.exit_button);
        assertEquals(MainActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Fills Act's question screen for the tennis quiz. showQuestion reads questionNumber and sets the
 * progress bar, the question text and the three options. It then stores in answer the letter of
 * the option that scores. QuizTest's run with the letters ABCBA ends at 5 out of 5.
 */
package com.obnolio.vmmls;

import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Tennis quiz: Act's flow with its own five questions.
 */
public class TennisAct extends Act {

    @Override
    public void showQuestion() {
        TextView tv = (TextView) findViewById(R.id.question_text_view);
        RadioButton rbA = (RadioButton) findViewById(R.id.optionA_radio_button);
        RadioButton rbB = (RadioButton) findViewById(R.id.optionB_radio_button);
        RadioButton rbC = (RadioButton) findViewById(R.id.optionC_radio_button);
        ProgressBar pb = (ProgressBar) findViewById(R.id.questions_progress_bar);
        // % выполнения теста
        pb.setProgress(100 * questionNumber / questionCount);
        // A questionNumber outside 1 to 5 falls to default, which leaves the views and answer as
        // they were.
        switch (questionNumber) // перейти к вопросу
        {
            case 1:
                tv.setText("Сколько очков нужно, чтобы выиграть гейм без «ровно»?");
                rbA.setText("4");
                rbB.setText("6");
                rbC.setText("10");
                // The letters map to the buttons: A is rbA, B is rbB and C is rbC.
                answer = "A";
                break;
            case 2:
                tv.setText("На каком покрытии играют Уимблдонский турнир?");
                rbA.setText("Грунт");
                rbB.setText("Трава");
                rbC.setText("Хард");
                answer = "B";
                break;
            case 3:
                tv.setText("Как называется подача, которую соперник не смог коснуться ракеткой?");
                rbA.setText("Смэш");
                rbB.setText("Лоб");
                rbC.setText("Эйс");
                answer = "C";
                break;
            case 4:
                tv.setText("Сколько турниров входит в Большой шлем?");
                rbA.setText("3");
                rbB.setText("4");
                rbC.setText("5");
                answer = "B";
                break;
            case 5:
                tv.setText("Как называется ошибка при двух неудачных подачах подряд?");
                rbA.setText("Двойная ошибка");
                rbB.setText("Аут");
                rbC.setText("Сет");
                answer = "A";
                break;
            default:
        }
    }
}

/*
 * Runs a five-question multiple-choice quiz on one screen. showQuestion shows the text, three
 * options and progress for the current question and stores the correct letter. nextQuestion scores
 * the checked option and then either moves on or ends the quiz. The counters and expected letter
 * are fields shared by these methods, so showQuestion must run for a question before nextQuestion
 * scores it. After the last question, the options hide and the submit, reset and exit buttons
 * appear.
 */
package com.obnolio.vmmls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velmera.pmarbit.MainActivity;

public class Act extends AppCompatActivity {
    /**
     * One-based index of the question on screen; showQuestion has cases only for 1 to 5.
     */
    int questionNumber = 1;
    int questionCount = 5;
    int score = 0;
    /**
     * Letter A, B or C of the correct option, written by showQuestion and read by nextQuestion.
     */
    String answer = "";

    public void nextQuestion(View view) {
        TextView tv = (TextView) findViewById(R.id.question_text_view);
        RadioGroup rg = (RadioGroup) findViewById(R.id.options_radio_group);
        RadioButton rba = (RadioButton) findViewById(R.id.optionA_radio_button);
        RadioButton rbb = (RadioButton) findViewById(R.id.optionB_radio_button);
        RadioButton rbc = (RadioButton) findViewById(R.id.optionC_radio_button);
        Button nextButton = (Button) findViewById(R.id.next_button);
        Button submitButton = (Button) findViewById(R.id.submit_button);
        Button resetButton = (Button) findViewById(R.id.reset_button);
        Button exitButton = (Button) findViewById(R.id.exit_button);
        RadioButton rbA = (RadioButton) findViewById(R.id.optionA_radio_button);

        RadioButton rbB = (RadioButton) findViewById(R.id.optionB_radio_button);

        RadioButton rbC = (RadioButton) findViewById(R.id.optionC_radio_button);

        String ans =""; // проверяем - нажата ли кнопка RadioButton
        // Each check overwrites the one before, so if several were checked C would win; with
        // nothing checked ans stays empty.
        ans = (rbA.isChecked()) ? "A" : ans ;
        ans = (rbB.isChecked()) ? "B" : ans ;
        ans = (rbC.isChecked()) ? "C" : ans ;

        // For question 1 showQuestion set answer to B, so checking the second option adds one
        // point.
        if (ans == answer) //если мы проcтавили правильный ответ...
        {
            score++; // мы увеличиваем свой счет
        }
        // With questionNumber 5 and questionCount 5 the quiz ends on this tap; this branch needs
        // no checked option, so a blank last question simply scores nothing.
        if (questionNumber >= questionCount)
        {
            // условие при котором завершиться тест
            tv.setText(getString(R.string.end)); // заносим сообщение в tv
            nextButton.setVisibility(View.GONE); // Перейти к следующему вопросу невозможно - кнопка нажатия на ответ изчезает
            rg.setVisibility(View.GONE); //невозможно также больеше нажать на любые радио кнопоки с вопросами - они пропадают одновременно.
            submitButton.setVisibility(View.VISIBLE); // появляется кнопка вывода счета
            resetButton.setVisibility(View.VISIBLE); // появляется кнопка начала теста по новой
            exitButton.setVisibility(View.VISIBLE); // появляется кнопка, завершающая соеанс теста и переводит на начальный экран
        } else { //когда опрос пользователя еще происходит
            // Returning here leaves questionNumber and the display unchanged, so the same question
            // stays up until an option is picked.
            if (!rba.isChecked() && !rbb.isChecked() && !rbc.isChecked()) { // действие - если не нажата ни одна из стандартных кнопок RadioButton
                Toast toast = Toast.makeText(this, "Выберите вариант", Toast.LENGTH_SHORT); // выведем сообщение через toast
                toast.show();
                return;
            } else { // ... то обработка нажатий происходит дальше
                // Clearing first makes the next question start with no option checked.
                rg.clearCheck();
                questionNumber++;
                showQuestion();
            }
        }


    }

    /**
     * finish only marks this activity to close, so the startActivity after it still runs and opens
     * MainActivity.
     */
    public void exit(View view) {
        finish();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view id looked up in this class must exist in this layout, since findViewById
        // results are used without null checks.
        setContentView(R.layout.activity_football);

        showQuestion(); // установка текущего вопроса
    }
    /**
     * Returns counters to 1, 5 and 0, restores the options and next button, hides the end buttons
     * and shows question 1, which sets answer again.
     */
    public void reset(View view) {
        questionNumber = 1;
        questionCount = 5;
        score = 0;
        answer="";


        Button nextButton = (Button) findViewById(R.id.next_button);
        Button submitButton = (Button) findViewById(R.id.submit_button);
        Button resetButton = (Button) findViewById(R.id.reset_button);
        Button exitButton = (Button) findViewById(R.id.exit_button);

        RadioGroup rg = (RadioGroup) findViewById(R.id.options_radio_group);
        rg.clearCheck();
        nextButton.setVisibility(View.VISIBLE);

        rg.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        resetButton.setVisibility(View.GONE);
        exitButton.setVisibility(View.GONE);
        showQuestion();
    }

    public void submit(View view) {
        // Reports score out of questionCount, for example 3 of 5, without changing any state.
        Toast toast = Toast.makeText(this, "Ваш счет" + score + " из " + questionCount, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showQuestion() {
        TextView tv = (TextView) findViewById(R.id.question_text_view);
        RadioButton rbA = (RadioButton) findViewById(R.id.optionA_radio_button);
        RadioButton rbB = (RadioButton) findViewById(R.id.optionB_radio_button);
        RadioButton rbC = (RadioButton) findViewById(R.id.optionC_radio_button);
        ProgressBar pb = (ProgressBar) findViewById(R.id.questions_progress_bar);
        // % выполнения теста
        pb.setProgress(100 * questionNumber / questionCount);
        switch (questionNumber) // перейти к вопросу
        {

            case 1:
                // текст вопроса
                tv.setText("Сколько игроков в каждой команде?");
                // поле текста возможных ответов один
                rbA.setText("3");
                // второй
                rbB.setText("6");
                // третий...
                rbC.setText("8");
                // верный ответ
                answer = "B";
                break;
            case 2:
                tv.setText("Можно ли в течение матча сменить персонажа?");
                rbA.setText("Нет");
                rbB.setText("Да");
                rbC.setText("Не всегда");
                answer = "B";
                break;
            case 3:
                tv.setText("Какой из героев обладает способностью устанавливать телепорт?");
                rbA.setText("Сомбра");
                rbB.setText("Симметра");
                rbC.setText("Пудж");
                answer = "B";
                break;
            case 4:
                tv.setText("Назови количество ролей у героев в игре.");
                rbA.setText("2");
                rbB.setText("6");
                rbC.setText("4");
                answer="C";
                break;
            case 5:
                tv.setText("Всем известно, что Ана — это мать Фарры, скажи, во сколько лет Ана родила свою дочь?");
                rbA.setText("21");
                rbB.setText("28");
                rbC.setText("33");
                answer="B";
                break;
            // Numbers outside 1 to 5 leave the previous text and answer in place.
            default:
        }
    }
}

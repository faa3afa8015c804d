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

/**
 * Second quiz screen with the same flow as Act but its own questions: questionNumber goes
 * 1..questionCount, and answer is the correct letter for the question on screen.
 */
public class BasketAct extends AppCompatActivity {
    int questionNumber = 1;
    int questionCount = 5;
    int score = 0;
    String answer = "";

    /**
     * Handler for the next button. The current choice is scored before deciding whether to finish
     * or move on.
     */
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
        // A RadioGroup allows one checked button, so at most one of these lines changes ans. With
        // no selection it stays "" and cannot equal any answer.
        ans = (rbA.isChecked()) ? "A" : ans ;
        ans = (rbB.isChecked()) ? "B" : ans ;
        ans = (rbC.isChecked()) ? "C" : ans ;

        // This is a reference comparison. It works only while both sides are string literals; a
        // letter built at runtime, for example by substring, would never count as correct.
        if (ans == answer) //если мы проcтавили правильный ответ...
        {
            score++; // мы увеличиваем свой счет
        }
        // Reaching the last question ends the quiz whether or not an option is chosen. The
        // empty-selection check below applies only before that.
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
            if (!rba.isChecked() && !rbb.isChecked() && !rbc.isChecked()) { // действие - если не нажата ни одна из стандартных кнопок RadioButton
                Toast toast = Toast.makeText(this, "Выберите вариант", Toast.LENGTH_SHORT); // выведем сообщение через toast
                toast.show();
                // Leaving before the increment repeats the same question. No point was added,
                // because ans was "".
                return;
            } else { // ... то обработка нажатий происходит дальше
                // The selection is cleared first so the old choice is not read as the answer to
                // the next question.
                rg.clearCheck();
                questionNumber++;
                showQuestion();
            }
        }

    }

    /**
     * Finishes this screen and returns to MainActivity.
     */
    public void exit(View view) {
        finish();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football);

        showQuestion(); // установка текущего вопроса
    }
    /**
     * Resets counters and visibility to the starting layout and redraws question 1. answer is
     * overwritten by showQuestion right away.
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
        // Shows the score as, for example, "Ваш счет4 из 5" for 4 correct answers; the text has no
        // space before the number.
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
                tv.setText("В League of Legends есть свой музыкальный коллектив. В игре его участники имеют соответствующие образы, а вне ее есть даже несколько официальных альбомов. Эта группа называется:");
                // поле текста возможных ответов один
                rbA.setText("Полироль");
                // второй
                rbB.setText("Пентаклилл");
                // третий...
                rbC.setText("Парсер");
                // верный ответ
                answer = "B";
                break;
            case 2:
                tv.setText("Без этого дополнительного умения в лес лучше не ходить.");
                rbA.setText("Воспламенение");
                rbB.setText("Кара");
                rbC.setText("Скачок");
                answer = "B";
                break;
            case 3:
                // текст вопроса
                tv.setText("Сколько видов драконов можно увидеть в игре?");
                // поле текста возможных ответов один
                rbA.setText("2");
                // второй
                rbB.setText("5");
                // третий...
                rbC.setText("1");
                // верный ответ
                answer = "B";
                break;
            case 4:
                // текст вопроса
                tv.setText("Как называется вселенная, в которой происходят события игры?");
                // поле текста возможных ответов один
                rbA.setText("Бездна");
                // второй
                rbB.setText("Валоран");
                // третий...
                rbC.setText("Рунтерра");
                // верный ответ
                answer = "C";
                break;
            case 5:
                // текст вопроса
                tv.setText("Относительно недавно руны и таланты сплавили в единое целое и сделали это все полностью бесплатным. В результате получилось несколько рунических путей. Сколько их?");
                // поле текста возможных ответов один
                rbA.setText("2");
                // второй
                rbB.setText("5");
                // третий...
                rbC.setText("1");
                // верный ответ
                answer = "B";
            // Case 5 has no break and runs into this empty default, which changes nothing.
            default:
        }
    }
}

/*
 * Runs a fixed quiz of ten questions with three options each, on one screen. showQuestion fills
 * the question text, the three radio buttons and the progress bar for questionNumber, and records
 * the right letter in correctAnswer. nextQuestion grades the current pick against that letter and
 * then either advances or ends the quiz. At the end it hides the options and the Next button and
 * shows Submit, Reset and Exit. All the handlers share score, questionNumber and correctAnswer, so
 * showQuestion must run before the first grading, which onCreate ensures.
 */
package com.velmera.pmarbit;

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

import com.obnolio.vmmls.R;

public class FootballAct extends AppCompatActivity {
    /**
     * Count of correct answers; only nextQuestion raises it and only reset sets it back to zero.
     */
    int score = 0;
    /**
     * Total number of questions and the divisor for the progress percentage, so it must stay
     * non-zero; showQuestion has content only for numbers 1 to 10.
     */
    int questionCount = 10;
    int questionNumber = 1;
    /**
     * Holds the letter A, B or C once showQuestion has run; it starts empty.
     */
    String correctAnswer = "";

    public void nextQuestion(View view) {
        TextView textView = (TextView) findViewById(R.id.question_text_view);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.options_radio_group);
        RadioButton radioButton = (RadioButton) findViewById(R.id.optionA_radio_button);
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.optionB_radio_button);
        RadioButton radioButton3 = (RadioButton) findViewById(R.id.optionC_radio_button);
        Button nextButton = (Button) findViewById(R.id.next_button);
        Button submitButton = (Button) findViewById(R.id.submit_button);
        Button resetButton = (Button) findViewById(R.id.reset_button);
        Button exitButton = (Button) findViewById(R.id.exit_button);
        // Turns the checked option into a letter. With none checked, answer stays empty and cannot
        // match a letter set by showQuestion.
        String answer = radioButton.isChecked() ? "A" : "";
        if (radioButton2.isChecked()) {
            answer = "B";
        }
        if (radioButton3.isChecked()) {
            answer = "C";
        }
        // Grading runs before the selection check below, so a press with nothing chosen adds no
        // point and also does not advance.
        if (answer == this.correctAnswer) {
            this.score++;
        }
        // On questions 1 to 9 a choice is needed to move on; on question 10 the quiz ends whether
        // or not an option was chosen.
        if (this.questionNumber < this.questionCount) {
            if (radioButton.isChecked() || radioButton2.isChecked() || radioButton3.isChecked()) {
                // Clears the pick so the next question starts with nothing selected.
                radioGroup.clearCheck();
                this.questionNumber++;
                showQuestion();
                return;
            }
            Toast.makeText(this, "Выберите вариант", Toast.LENGTH_SHORT).show();
            return;
        }
        // End state; reset reverses exactly these visibility changes.
        textView.setText(getString(R.string.end));
        nextButton.setVisibility(View.GONE);
        radioGroup.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        resetButton.setVisibility(View.VISIBLE);
        exitButton.setVisibility(View.VISIBLE);
    }

    public void exit(View view) {
        // Finishes this quiz screen, then starts MainActivity with a plain intent.
        finish();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_football);
        // Fills in question 1 so that correctAnswer is set before the first Next press.
        showQuestion();
    }

    /**
     * Puts every field back to its starting value and the views back to their in-play layout, then
     * redraws question 1.
     */
    public void reset(View view) {
        this.questionNumber = 1;
        this.questionCount = 10;
        this.score = 0;
        this.correctAnswer = "";
        Button nextButton = (Button) findViewById(R.id.next_button);
        Button submitButton = (Button) findViewById(R.id.submit_button);
        Button resetButton = (Button) findViewById(R.id.reset_button);
        Button exitButton = (Button) findViewById(R.id.exit_button);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.options_radio_group);
        radioGroup.clearCheck();
        nextButton.setVisibility(View.VISIBLE);
        radioGroup.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        resetButton.setVisibility(View.GONE);
        exitButton.setVisibility(View.GONE);
        showQuestion();
    }

    public void submit(View view) {
        // Only shows the score against questionCount, for example 7 and 10; nothing is stored and
        // the quiz state is left unchanged.
        Toast.makeText(this, "Ваш счет" + this.score + " из " + this.questionCount, Toast.LENGTH_SHORT).show();
    }

    public void showQuestion() {
        TextView textView = (TextView) findViewById(R.id.question_text_view);
        RadioButton radioButton = (RadioButton) findViewById(R.id.optionA_radio_button);
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.optionB_radio_button);
        RadioButton radioButton3 = (RadioButton) findViewById(R.id.optionC_radio_button);
        ((ProgressBar) findViewById(R.id.questions_progress_bar)).setProgress((this.questionNumber * 100) / this.questionCount);
        // A questionNumber outside 1 to 10 matches no case and leaves the previous texts and
        // correctAnswer in place.
        switch (this.questionNumber) {
            case 1:
                // Each question string is formatted with the question number as its argument.
                textView.setText(getString(R.string.q1, this.questionNumber));
                radioButton.setText(getString(R.string.q1_optionA));
                radioButton2.setText(getString(R.string.q1_optionB));
                radioButton3.setText(getString(R.string.q1_optionC));
                // Answer key: 1 A, 2 B, 3 B, 4 C, 5 B, 6 B, 7 A, 8 B, 9 C, 10 A. If a question's
                // options change, its letter here must change to match.
                this.correctAnswer = "A";
                break;
            case 2:
                textView.setText(getString(R.string.q2, this.questionNumber));
                radioButton.setText(getString(R.string.q2_optionA));
                radioButton2.setText(getString(R.string.q2_optionB));
                radioButton3.setText(getString(R.string.q2_optionC));
                this.correctAnswer = "B";
                break;
            case 3:
                textView.setText(getString(R.string.q3, this.questionNumber));
                radioButton.setText(getString(R.string.q3_optionA));
                radioButton2.setText(getString(R.string.q3_optionB));
                radioButton3.setText(getString(R.string.q3_optionC));
                this.correctAnswer = "B";
                break;
            case 4:
                textView.setText(getString(R.string.q4, this.questionNumber));
                radioButton.setText(getString(R.string.q4_optionA));
                radioButton2.setText(getString(R.string.q4_optionB));
                radioButton3.setText(getString(R.string.q4_optionC));
                this.correctAnswer = "C";
                break;
            case 5:
                textView.setText(getString(R.string.q5, this.questionNumber));
                radioButton.setText(getString(R.string.q5_optionA));
                radioButton2.setText(getString(R.string.q5_optionB));
                radioButton3.setText(getString(R.string.q5_optionC));
                this.correctAnswer = "B";
                break;
            case 6:
                textView.setText(getString(R.string.q6, this.questionNumber));
                radioButton.setText(getString(R.string.q6_optionA));
                radioButton2.setText(getString(R.string.q6_optionB));
                radioButton3.setText(getString(R.string.q6_optionC));
                this.correctAnswer = "B";
                break;
            case 7:
                textView.setText(getString(R.string.q7, this.questionNumber));
                radioButton.setText(getString(R.string.q7_optionA));
                radioButton2.setText(getString(R.string.q7_optionB));
                radioButton3.setText(getString(R.string.q7_optionC));
                this.correctAnswer = "A";
                break;
            case 8:
                textView.setText(getString(R.string.q8, this.questionNumber));
                radioButton.setText(getString(R.string.q8_optionA));
                radioButton2.setText(getString(R.string.q8_optionB));
                radioButton3.setText(getString(R.string.q8_optionC));
                this.correctAnswer = "B";
                break;
            case 9:
                textView.setText(getString(R.string.q9, this.questionNumber));
                radioButton.setText(getString(R.string.q9_optionA));
                radioButton2.setText(getString(R.string.q9_optionB));
                radioButton3.setText(getString(R.string.q9_optionC));
                this.correctAnswer = "C";
                break;
            case 10:
                textView.setText(getString(R.string.q10, this.questionNumber));
                radioButton.setText(getString(R.string.q10_optionA));
                radioButton2.setText(getString(R.string.q10_optionB));
                radioButton3.setText(getString(R.string.q10_optionC));
                this.correctAnswer = "A";
                break;
        }
    }
}

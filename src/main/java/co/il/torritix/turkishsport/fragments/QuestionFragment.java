/*
 * Presents one question from the arguments as a question text plus a radio group with one button
 * per answer, and reports the picked answer's id to an optional PositionListener. onAttach creates
 * the FontLoader that both onCreateView and onActivityCreated use for typefaces, and the lifecycle
 * calls onAttach before either of them. onCreateView inflates the layout and wires the group's
 * change listener. onActivityCreated then fills the group from the parcelable question. The
 * content and icon fields are only carried across state saves, through onSaveInstanceState and
 * onCreate.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.callbacks.PositionListener;
import co.il.torritix.turkishsport.entities.Answer;
import co.il.torritix.turkishsport.entities.Question;
import co.il.torritix.turkishsport.fonts.FontLoader;

public final class QuestionFragment extends Fragment
{
	private static final String KEY_CONTENT = "TestFragment:Content";
	private static final String KEY_ICON = "TestFragment:Icon";
	
	private RadioGroup answerGroup;
	private String content = "???";
	private int icon = -1;
	private TextView questionText;
	/**
	 * May stay null; while it is, answer changes are ignored rather than reported.
	 */
	PositionListener listener;
	private FontLoader fontLoader;
	
	public void setPositionListener(PositionListener listener)
	{
		this.listener = listener;
	}
	
	public static QuestionFragment newInstance(Question question)
	{
		QuestionFragment fragment = new QuestionFragment();

		Bundle args = new Bundle();
		args.putParcelable("question", question);
		fragment.setArguments(args);

		return fragment;
	}

	@Override 
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Each value is restored only when its key is present, so a fresh start keeps the defaults
		// "???" and -1.
		if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT))
		{
			content = savedInstanceState.getString(KEY_CONTENT);
		}
		if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_ICON))
		{
			icon = savedInstanceState.getInt(KEY_ICON);
		}
	}
	
	@Override  
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		fontLoader = new FontLoader(activity);
	}

	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.elite_turkish_feedback_pager_item, container, false);
		
		answerGroup = (RadioGroup)v.findViewById(R.id.rbAnwserGroup);
		// The tag of each answer button holds its answer id, set in onActivityCreated, and is
		// parsed back into an int; for example, picking the answer with id 7 calls
		// onPositionSelected(7).
		answerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(listener != null) {
					RadioButton rb = (RadioButton)group.findViewById(checkedId);
					listener.onPositionSelected(Integer.parseInt(rb.getTag().toString()));
				}
			}
		});
		questionText = (TextView)v.findViewById(R.id.questionText);
		questionText.setTypeface(fontLoader.getRegularTypeface());
		return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		Question question = (Question) getArguments().getParcelable("question");
		
		questionText.setText(question.getName());
		
		if(question != null) {
			int margin = getResources().getDimensionPixelSize(R.dimen.elite_turkish_feedback_answers_margin);
			int height = getResources().getDimensionPixelSize(R.dimen.elite_turkish_feedback_answers_button_height);
			// One params object is shared by every answer button: each fills the width, has the
			// height from the dimension resource and the same margin on all four sides.
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, height);
			params.setMargins(margin, margin, margin, margin);
			
			for(int i=0;i<question.getAnswers().size();++i)
			{
				Answer answer = question.getAnswers().get(i);
				RadioButton rb = new RadioButton(getActivity());
				
				rb.setTextColor(getResources().getColor(R.color.dark_gray));
				rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
				rb.setGravity(Gravity.CENTER);
				
				// The color has a zero alpha byte, so the radio circle draws nothing and only the
				// text over the selector background shows.
				rb.setButtonDrawable(new ColorDrawable(0xFFFFFF));
				rb.setText(answer.getName());
				// The view id is the answer id, and the group passes that id as checkedId, so
				// answer ids must be distinct within the question for the listener's lookup to
				// find the right button.
				rb.setId(answer.getId());
				rb.setChecked(false);
				rb.setBackgroundResource(R.drawable.elite_turkish_feedback_radio_group_selector);
				rb.setTypeface(fontLoader.getRegularTypeface());
				rb.setPadding(0, 0, 0, 0);
				// The id is boxed as an Integer tag; the listener turns it back into an int
				// through toString and parseInt.
				rb.setTag(answer.getId());
				answerGroup.addView(rb, params);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Writes the keys that onCreate reads back when the fragment is recreated.
		outState.putString(KEY_CONTENT, content);
		outState.putInt(KEY_ICON, icon);
	}
}

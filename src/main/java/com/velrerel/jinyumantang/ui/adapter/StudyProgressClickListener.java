/*
 * Expands or collapses a study progress group on tap by flipping its show flag. It then rebinds
 * the whole curriculum list so the change appears.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.bean.StudyProgressBean;

class StudyProgressClickListener implements View.OnClickListener {
    final CurriculumAdapter curriculumAdapter;
    final StudyProgressBean progressBean;

    StudyProgressClickListener(CurriculumAdapter adapter, StudyProgressBean bean) {
        curriculumAdapter=adapter;
        progressBean=bean;
    }

    @Override
    public void onClick(View v) {
        if(progressBean.isShow()){
            progressBean.setShow(false);
        }else{
            progressBean.setShow(true);
        }
        // Refreshes every row, not just this one, so any row that depends on the flag is redrawn.
        curriculumAdapter.notifyDataSetChanged();
    }
}

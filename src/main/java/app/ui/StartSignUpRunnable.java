/*
 * When run, builds and starts the sign-up task from the fragment's accountData, job spinner and
 * hobby codes.
 */
package app.ui;

public final class StartSignUpRunnable implements Runnable {
    /**
     * 소속된 AccountFragment
     */
    private AccountFragment fragment;

    /**
     * 생성자입니다.
     *
     * @param fragment 소속된 AccountFragment
     */
    StartSignUpRunnable(final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The job position is mapped through HobbyCodeMap.positionCodes; the fragment's views must
        // still exist, because the spinner and getHobbyCode read them.
        fragment.signUpTask = new OrderSubmitTask(fragment.getActivity(), fragment.accountData.emailAddress, fragment.accountData.email, fragment.accountData.password, fragment.accountData.memberName, fragment.accountData.birthDate, HobbyCodeMap.positionCodes.get(fragment.jobSpinner.getSelectedItemPosition()), fragment.getHobbyCode(), new SignUpSuccessCallback(fragment), new SignUpFailureCallback(fragment));
        fragment.signUpTask.execute();
    }
}

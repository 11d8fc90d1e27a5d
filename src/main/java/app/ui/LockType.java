package app.ui;

/**
 * Each constant's ordinal depends on its position, so inserting a value shifts every later
 * ordinal.
 */
public enum LockType {
	/**이미지*/
	LOCK_image,
	/**설치*/
	LOCK_install,
	/**미션*/
	LOCK_mission,
	/**해제*/
	LOCK_unlock,
	/**비디오*/
	LOCK_video,
}

/*
 * Renders one episode's play block: on the left, a thumbnail with a duration badge and a play
 * graphic laid over it; on the right, a title, a date line and a full-width play button. All
 * content comes from a SeriesEpisodePlayProps value, and the composable keeps no state of its own.
 * The only tap it reports is the button's, through the props' episodePlay callback. A preview
 * function builds sample props and shows the block inside a Scaffold.
 */
package jp.miveza.hamiand1.designsystem.component.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.miveza.hamiand1.designsystem.R
import jp.miveza.hamiand1.designsystem.component.atoms.AtomButton
import jp.miveza.hamiand1.designsystem.component.atoms.AtomImage
import jp.miveza.hamiand1.designsystem.component.atoms.labels.AtomLabel
import jp.miveza.hamiand1.designsystem.component.atoms.labels.Duration
import jp.miveza.hamiand1.designsystem.component.atoms.labels.L
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonSize
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonType
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons

/**
 * 第1話ブロックのコンポーネント
 */
@Composable
fun SeriesEpisodePlay(props: SeriesEpisodePlayProps) {
    // The background is applied after fillMaxWidth, so the light tint with its 8dp rounded corners
    // covers the full width. The second positional argument of background is the shape.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    color = Color(227, 242, 253, 255),
                    RoundedCornerShape(8.dp),
                ),
        contentAlignment = Alignment.Center,
    ) {
        // The 12dp padding is applied inside the tinted box. Unweighted children are measured
        // first, then the weights 1 and 0.75 split what is left. For example, with 300dp of
        // content width the 12dp spacer leaves 288dp, which gives about 164.6dp to the left box
        // and 123.4dp to the right.
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            // The left box stacks its two children, the thumbnail group and the play graphic, and
            // centers both. Its 8dp top and bottom padding keep the thumbnail off the row's edges.
            Box(
                modifier = Modifier.weight(1f).padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // This inner box takes its size from the thumbnail image, which fills the width at
                // its natural aspect ratio.
                Box(
                    contentAlignment = Alignment.BottomEnd,
                ) {
                    // 動画サムネイルコンポーネント

                    AtomImage(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clip(
                                    RoundedCornerShape(4.dp),
                                ),
                        source = props.episodeThumbnail,
                        contentScale = ContentScale.FillWidth,
                    )
                    // matchParentSize gives this overlay exactly the thumbnail's bounds without
                    // changing how the parent is measured. The 8dp padding then insets the
                    // duration label from the bottom-right corner.
                    Box(
                        modifier = Modifier.matchParentSize().padding(8.dp),
                        contentAlignment = Alignment.BottomEnd,
                    ) {
                        // 時間表示ラベル
                        AtomLabel(
                            type = Duration,
                            size = L,
                            durationTime = props.episodeDuration,
                        )
                    }
                }

                // The play graphic is drawn last, so it sits on top of the thumbnail. It is
                // centered by the enclosing box and takes 30% of that box's width.
                AtomImage(
                    modifier = Modifier.fillMaxWidth(0.3f),
                    source = painterResource(R.drawable.play_icons),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The right column takes the 0.75 share of the row. TopStart keeps its text aligned to
            // the top even when the left column is taller.
            Box(
                modifier = Modifier.weight(0.75f),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The title wraps to at most three lines, and text beyond the third line
                        // is cut with an ellipsis. Weight 1 leaves room for the 24dp icon box.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = props.episodeTitle,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            lineHeight = 19.5.sp,
                            style =
                                TextStyle(
                                    color = Color(32, 40, 55, 255),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.W600,
                                ),
                            maxLines = 3,
                            softWrap = true,
                        )
                        // The 20dp icon sits in the bottom-right of a fixed 24dp square, leaving a
                        // 4dp gap above and to its left. It has no click handler; only the button
                        // below starts playback.
                        Box(
                            modifier = Modifier.size(24.dp),
                            contentAlignment = Alignment.BottomEnd,
                        ) {
                            // The content description "PLAY" is what accessibility services read
                            // out for this icon.
                            Icon(
                                imageVector = TVerIcons.getIcon(TVerIconType.PLAY, false),
                                contentDescription = "PLAY",
                                modifier = Modifier.size(20.dp),
                                tint = Color(130, 143, 169, 255),
                            )
                        }
                    }
                    // With softWrap off, the date never wraps. Text that does not fit on the
                    // single line ends in an ellipsis.
                    Text(
                        text = props.episodeDate,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        lineHeight = 16.5.sp,
                        style =
                            TextStyle(
                                color = Color(108, 121, 146, 255),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.W300,
                            ),
                        maxLines = 1,
                        softWrap = false,
                    )
                    // The 8dp gap separates the text from the button.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The button fills the right column's width, and its label is fixed rather
                    // than taken from props. onClick hands props.episodePlay straight through, so
                    // the caller decides what playing an episode does.
                    AtomButton(
                        size = ButtonSize.M,
                        text = "エピソードを再生",
                        variant = ButtonType.PRIMARY,
                        fullWidth = true,
                        prefixIcon = TVerIcons.getIcon(TVerIconType.PLAY_CIRCLE, true),
                        onClick = props.episodePlay,
                    )
                }
            }
        }
    }
}

/**
 * Builds sample props and shows the block alone, for viewing in the editor.
 */
@Composable
fun SeriesEpisodePlayPreview() {
    // painterResource can only be called during composition, so the props have to be built inside
    // this composable.
    val props =
        SeriesEpisodePlayProps(
            episodeTitle = "第7話 千葉県旭市飯岡のサンマのなめろうと蛤の酒蒸し",
            episodeDate = "4月8日(月)放送分",
            episodeThumbnail = painterResource(R.drawable.kodoku_no7),
            episodeDuration = "240分",
            episodePlay = {},
        )

    // The Scaffold's padding is applied before the extra 20dp, so the block stays inside the
    // Scaffold's insets and also has a margin around it.
    androidx.compose.material3.Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SeriesEpisodePlay(
                props = props,
            )
        }
    }
}
